/*
 * Service between callers and CustomerRepository. save maps a CustomerDto onto a new Customer
 * entity and persists it. findByCustomerId loads by business key, returns a DTO without the
 * password, and turns a missing row into EntityNotFoundException.
 */
package com.capgemini.demo.mybank.service;

import com.capgemini.demo.mybank.domain.Customer;
import com.capgemini.demo.mybank.dto.CustomerDto;
import com.capgemini.demo.mybank.repository.CustomerRepository;

import javax.persistence.EntityNotFoundException;

import org.springframework.stereotype.Service;

@Service
public class CustomerService {
    private final CustomerRepository customerRepository;

    public CustomerService(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    public void save(CustomerDto customerDto) {
        Customer customer = new Customer();
        customer.setCustomerId(customerDto.getCustomerId());
        // The password is stored exactly as the DTO holds it, since no hashing happens here.
        customer.setPassword(customerDto.getPassword());
        // customerId is a unique column, so saving a customerId that already exists fails instead
        // of updating the row.
        customerRepository.save(customer);
    }

    public CustomerDto findByCustomerId(String customerId) {
        Customer customer = customerRepository.findByCustomerId(customerId);
        if (customer == null) {
            // Turns the repository's null into an exception, so callers never get a null DTO.
            throw new EntityNotFoundException("Customer not found");
        }
        return new CustomerDto(customer);
    }
}
