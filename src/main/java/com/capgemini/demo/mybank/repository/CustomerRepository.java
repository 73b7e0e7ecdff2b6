/*
 * Spring Data repository for customers; findByCustomerId is a derived query on the unique business
 * key and returns null when no row matches.
 */
package com.capgemini.demo.mybank.repository;

import com.capgemini.demo.mybank.domain.Customer;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomerRepository extends JpaRepository<Customer, Integer> {
    Customer findByCustomerId(String customerId);
}
