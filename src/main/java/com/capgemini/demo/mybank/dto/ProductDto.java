/*
 * Response view of a product built from the entity, exposing only its id and name.
 */
package com.capgemini.demo.mybank.dto;

import com.capgemini.demo.mybank.domain.Product;

import lombok.Data;

@Data
public class ProductDto {
    private Integer id;
    private String name;

    public ProductDto(Product product) {
        id = product.getId();
        name = product.getName();
    }
}
