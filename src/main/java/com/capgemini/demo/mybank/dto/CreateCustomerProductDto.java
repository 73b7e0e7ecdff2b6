/*
 * Request body naming which customer opens which product.
 */
package com.capgemini.demo.mybank.dto;

import lombok.Data;

@Data
public class CreateCustomerProductDto {
    private String customerId;
    private Integer productId;
}
