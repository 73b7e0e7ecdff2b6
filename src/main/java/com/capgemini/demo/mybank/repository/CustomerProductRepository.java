/*
 * Spring Data JPA repository for customer products, with two JPQL lookups that filter on the
 * owning customer's customerId string rather than on a primary key.
 */
package com.capgemini.demo.mybank.repository;

import com.capgemini.demo.mybank.domain.CustomerProduct;

import java.util.Optional;
import java.util.Set;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomerProductRepository extends JpaRepository<CustomerProduct, Integer> {
    /**
     * Matches one customer product by customer and product number; an empty Optional means no row
     * matched, and callers turn that into EntityNotFoundException.
     */
    @Query("SELECT cp FROM CustomerProduct cp " +
            "WHERE cp.customer.customerId = :customerId " +
            "AND cp.productNumber = :productNumber")
    Optional<CustomerProduct> findByCustomerIdAndProductNumber(@Param("customerId") String customerId,
                                                               @Param("productNumber") String productNumber);

    /**
     * Returns every product the customer holds; an unknown customer gives an empty set.
     */
    @Query("SELECT cp FROM CustomerProduct cp WHERE cp.customer.customerId = :customerId")
    Set<CustomerProduct> findByCustomerId(@Param("customerId") String customerId);

}
