/*
 * Immutable status block with a numeric code and a text description.
 */
package com.capgemini.demo.mybank.dto;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class StatusDto {
    int statusCode;
    String statusDesc;
}
