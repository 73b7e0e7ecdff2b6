/*
 * JPA entity for a transaction channel; its id is assigned, not generated.
 */
package com.capgemini.demo.mybank.domain;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Channel {
    @Id
    private Integer id;
    private String name;
}
