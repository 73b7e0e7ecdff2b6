/*
 * Serves the product catalogue as JSON at GET /product/list and hands the work straight to
 * ProductService.
 */
package com.capgemini.demo.mybank.restapi;

import com.capgemini.demo.mybank.dto.ProductDto;
import com.capgemini.demo.mybank.service.ProductService;

import java.util.Set;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(produces = MediaType.APPLICATION_JSON_VALUE)
class ProductResource {
    private final ProductService productService;

    public ProductResource(ProductService productService) {
        this.productService = productService;
    }

    @GetMapping("/product/list")
    public Set<ProductDto> getProductList()
    {
        return productService.getProductList();
    }
}
