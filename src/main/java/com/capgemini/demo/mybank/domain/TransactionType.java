package com.capgemini.demo.mybank.domain;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class TransactionType {
    @Id
    private Integer id;
    private String name;
    /** +1 for a deposit, -1 for a withdrawal: the sign an amount takes on the balance. */
    private Integer factor;
}
