/*
 * Reads and creates customer products. Lookups go through CustomerProductRepository and are mapped
 * to CustomerProductDto. Creation resolves the customer and product and opens the account with a
 * zero balance, ACTIVE status, the current timestamp and a random product number. It then saves
 * the account and returns the saved entity as a DTO.
 */
package com.capgemini.demo.mybank.service;

import com.capgemini.demo.mybank.domain.CustomerProduct;
import com.capgemini.demo.mybank.dto.CustomerProductDto;
import com.capgemini.demo.mybank.repository.CustomerProductRepository;
import com.capgemini.demo.mybank.repository.CustomerRepository;
import com.capgemini.demo.mybank.repository.ProductRepository;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityNotFoundException;

import org.springframework.stereotype.Service;

@Service
public class CustomerProductService {
    private final CustomerProductRepository customerProductRepository;
    private final CustomerRepository customerRepository;
    private final ProductRepository productRepository;

    public CustomerProductService(CustomerProductRepository customerProductRepository,
                                  CustomerRepository customerRepository,
                                  ProductRepository productRepository) {
        this.customerProductRepository = customerProductRepository;
        this.customerRepository = customerRepository;
        this.productRepository = productRepository;
    }

    /**
     * Unlike the set lookup, an absent match is an error here: the empty Optional becomes
     * EntityNotFoundException.
     */
    public CustomerProduct getCustomerProduct(String customerId, String productNumber) {
        return customerProductRepository.findByCustomerIdAndProductNumber(customerId, productNumber)
                .orElseThrow(() -> new EntityNotFoundException("Customer product not found"));
    }

    public CustomerProductDto createCustomerProduct(Integer productId, String customerId){
        CustomerProduct cp = CustomerProduct.builder()
                .balance(BigDecimal.ZERO)
                .creationDate(new Timestamp(System.currentTimeMillis()))
                .customer(customerRepository.findByCustomerId(customerId))
                .product(productRepository.findOne(productId))
                .productNumber(generateProductNumber())
                .status("ACTIVE")
                .build();
        // The reassignment keeps the instance that save returns, and the DTO is built from that
        // persisted entity.
        cp = customerProductRepository.save(cp);
        return new CustomerProductDto(cp);
    }

    public Set<CustomerProductDto> getCustomerProducts(String customerId) {
       return customerProductRepository.findByCustomerId(customerId).stream()
               .map(CustomerProductDto::new)
               .collect(Collectors.toSet());
    }

    /**
     * Draws a random seven-digit number from 1000000 to 9999999 and prefixes "100", giving a
     * ten-digit string. The range is 9000000, so a nextDouble of 0.5 gives fraction 4500000,
     * number 5500000 and result 1005500000.
     */
    private static String generateProductNumber() {
        int aStart = 1000000;
        long aEnd = 9999999L;
        Random aRandom = new Random();
        if (aStart > aEnd) {
            throw new IllegalArgumentException("Start cannot exceed End.");
        }
        long range = aEnd - aStart + 1;
        long fraction = (long)(range * aRandom.nextDouble());
        long randomNumber =  fraction + aStart;
        return "100"+randomNumber ;
    }
}
