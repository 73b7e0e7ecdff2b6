/*
 * Spring Data JPA repository for transactions, adding one native SQL query for a product's latest
 * transactions.
 */
package com.capgemini.demo.mybank.repository;

import com.capgemini.demo.mybank.domain.Transaction;

import java.util.Set;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TransactionRepository extends JpaRepository<Transaction, Integer> {
    /**
     * Joins transaction to customer_product to customer, keeps rows for the given customer and
     * product number, sorts newest date first and cuts to the limit; parameters bind by position,
     * so argument order must match ?1 to ?3, and a limit of 5 yields at most five rows.
     */
    @Query(nativeQuery = true,
            value = "SELECT transaction.* FROM transaction, customer, customer_product " +
                    "WHERE transaction.customer_product_id = customer_product.id " +
                    "AND customer_product.customer_id = customer.id " +
                    "AND customer.customer_id = ?1 " +
                    "AND customer_product.product_number = ?2 " +
                    "ORDER BY date DESC LIMIT ?3")
    Set<Transaction> getTopOrderByDate(@Param("customerId") String customerId,
                                                    @Param("productNumber")String productNumber,
                                                    @Param("limit")Integer limit);
}
