/*
 * Carries a customer in and out of the API. Jackson reads the password from JSON but never writes
 * it out, and the entity constructor copies only customerId, so password stays null.
 */
package com.capgemini.demo.mybank.dto;

import com.capgemini.demo.mybank.domain.Customer;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CustomerDto {
    private String customerId;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;

    public CustomerDto(Customer customer) {
        this.customerId = customer.getCustomerId();
    }
}
