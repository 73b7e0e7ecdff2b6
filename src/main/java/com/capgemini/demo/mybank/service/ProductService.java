/*
 * Lists every product from ProductRepository as a set of ProductDto.
 */
package com.capgemini.demo.mybank.service;

import com.capgemini.demo.mybank.dto.ProductDto;
import com.capgemini.demo.mybank.repository.ProductRepository;

import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class ProductService {
    private final ProductRepository productRepository;

    public ProductService(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

    /**
     * Collects into a hash set, so the result keeps no ordering from findAll.
     */
    public Set<ProductDto> getProductList(){
        return productRepository.findAll().stream()
                    .map(ProductDto::new)
                .collect(Collectors.toSet());
    }

}
