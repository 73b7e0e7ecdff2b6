/*
 * JPA entity for one product a customer holds: its number, balance, creation time and status,
 * linked many-to-one to both the Customer and the Product. The Lombok builder lets it be built in
 * one expression, and the no-arg constructor is kept for JPA.
 */
package com.capgemini.demo.mybank.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CustomerProduct {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String productNumber;
    private BigDecimal balance;
    private Timestamp creationDate;
    private String status;
    @ManyToOne
    private Customer customer;
    @ManyToOne
    private Product product;
}
