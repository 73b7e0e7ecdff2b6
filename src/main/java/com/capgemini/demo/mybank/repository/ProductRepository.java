/*
 * Spring Data JPA repository for Product entities with Integer ids; it is used for single lookups
 * and full listing.
 */
package com.capgemini.demo.mybank.repository;

import com.capgemini.demo.mybank.domain.Product;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductRepository extends JpaRepository<Product, Integer> {
}
