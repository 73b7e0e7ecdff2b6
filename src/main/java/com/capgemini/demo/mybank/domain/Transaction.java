/*
 * JPA entity for one movement of money, with a generated id and a separate unique
 * transactionNumber, plus amount, timestamp and status. It links many-to-one to its
 * TransactionType, the Channel used and the CustomerProduct it belongs to.
 */
package com.capgemini.demo.mybank.domain;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Transaction {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Unique column, so inserting a repeated transaction number fails in the database.
     */
    @Column(unique = true)
    private BigInteger transactionNumber;
    private BigDecimal amount;
    private Timestamp date;
    private String status;
    @ManyToOne
    private TransactionType type;
    @ManyToOne
    private Channel channel;
    @ManyToOne
    private CustomerProduct customerProduct;
}
