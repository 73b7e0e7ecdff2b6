/*
 * Immutable response envelope, built with a builder, that pairs a StatusDto with any response
 * payload.
 */
package com.capgemini.demo.mybank.dto;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ResponseDto {
    StatusDto status;
    Object response;
}
