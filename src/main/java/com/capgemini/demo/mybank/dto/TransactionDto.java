/*
 * Transaction shape used both ways: clients post customerId, productNumber, type, channelId and
 * amount to save a transaction, and the entity constructor fills every field from a stored
 * Transaction by walking its customer product, customer, type and channel.
 */
package com.capgemini.demo.mybank.dto;

import com.capgemini.demo.mybank.domain.Transaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TransactionDto {
    private String customerId;
    private String productNumber;
    /** Id of the TransactionType: 1 deposit, 2 withdrawal. */
    private Integer type;
    private Integer channelId;
    private BigDecimal amount;
    private BigInteger transactionNumber;
    private Timestamp date;
    private String status;

    public TransactionDto(Transaction transaction) {
        customerId = transaction.getCustomerProduct().getCustomer().getCustomerId();
        productNumber = transaction.getCustomerProduct().getProductNumber();
        type = transaction.getType().getId();
        // A transaction may have no channel, so this check stops the conversion from failing; the
        // customer product, customer and type are read directly and must be present.
        channelId = transaction.getChannel() == null ? null : transaction.getChannel().getId();
        amount = transaction.getAmount();
        transactionNumber = transaction.getTransactionNumber();
        date = transaction.getDate();
        status = transaction.getStatus();
    }
}
