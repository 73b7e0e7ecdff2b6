/*
 * Response view of a customer product that copies its number, balance, creation date and status,
 * and leaves out the id and the customer and product links.
 */
package com.capgemini.demo.mybank.dto;

import com.capgemini.demo.mybank.domain.CustomerProduct;

import java.math.BigDecimal;
import java.sql.Timestamp;

import lombok.Data;

@Data
public class CustomerProductDto {
    private String productNumber;
    private BigDecimal balance;
    private Timestamp creationDate;
    private String status;

    public CustomerProductDto(CustomerProduct cp) {
        productNumber = cp.getProductNumber();
        balance = cp.getBalance();
        creationDate = cp.getCreationDate();
        status = cp.getStatus();
    }
}
