/*
 * Message body pairing an HTTP status with text and a detail payload of any type.
 */
package com.capgemini.demo.mybank.dto;

import org.springframework.http.HttpStatus;

import lombok.Data;

@Data
public class MessageDto {
    private HttpStatus statusCode;
    private String message;
    private Object detail;
}
