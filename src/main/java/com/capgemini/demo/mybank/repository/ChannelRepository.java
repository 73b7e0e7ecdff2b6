/*
 * Spring Data JPA repository for Channel entities with Integer ids; TransactionService looks
 * channels up here by id.
 */
package com.capgemini.demo.mybank.repository;

import com.capgemini.demo.mybank.domain.Channel;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ChannelRepository extends JpaRepository<Channel, Integer> {
}
