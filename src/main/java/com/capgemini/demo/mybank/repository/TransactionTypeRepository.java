/*
 * Spring Data JPA repository for transaction types; TransactionService uses findOne here to get a
 * type's balance factor.
 */
package com.capgemini.demo.mybank.repository;

import com.capgemini.demo.mybank.domain.TransactionType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TransactionTypeRepository extends JpaRepository<TransactionType, Integer> {
}
