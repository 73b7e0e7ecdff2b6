/*
 * REST endpoints for a customer's bank products, returning JSON. Each handler delegates to
 * CustomerProductService and returns DTOs. Lookups go by the customer's customerId string and the
 * product number. Creation answers with the generated product number inside a ResponseDto.
 */
package com.capgemini.demo.mybank.restapi;

import com.capgemini.demo.mybank.dto.CreateCustomerProductDto;
import com.capgemini.demo.mybank.dto.CustomerProductDto;
import com.capgemini.demo.mybank.dto.ResponseDto;
import com.capgemini.demo.mybank.dto.StatusDto;
import com.capgemini.demo.mybank.service.CustomerProductService;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(produces = MediaType.APPLICATION_JSON_VALUE)
class CustomerProductResource {
    private static final Logger log = LoggerFactory.getLogger(CustomerProductResource.class);

    private final CustomerProductService customerProductService;

    public CustomerProductResource(CustomerProductService customerProductService) {
        this.customerProductService = customerProductService;
    }

    /**
     * A missing product surfaces as the EntityNotFoundException thrown by the service, not as a
     * null body.
     */
    @GetMapping("/product/{customerId}/{productNumber}/get")
    public CustomerProductDto getCustomerProduct(@PathVariable String customerId, @PathVariable String productNumber)
    {
        return new CustomerProductDto(customerProductService.getCustomerProduct(customerId, productNumber));
    }

    @GetMapping("/product/{customerId}/get")
    public Set<CustomerProductDto> getCustomerProducts(@PathVariable String customerId)
    {
        return customerProductService.getCustomerProducts(customerId);
    }

    /**
     * Reports statusCode 0 and SUCCESS whenever the service returns normally; the response field
     * carries the new product number, a ten-digit string starting with 100.
     */
    @PostMapping(value = "/product/createCustomerProduct")
    public ResponseDto createCustomerProduct(@RequestBody CreateCustomerProductDto createProductDto)
    {
        CustomerProductDto cp = customerProductService.createCustomerProduct(createProductDto.getProductId(),
                createProductDto.getCustomerId());

        return ResponseDto.builder()
                .status(StatusDto.builder().statusCode(0).statusDesc("SUCCESS").build())
                .response(cp.getProductNumber())
                .build();
    }
}
