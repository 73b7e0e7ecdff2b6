/*
 * Records deposits and withdrawals against a customer product and lists its recent transactions.
 * save looks up the product and the transaction type, then derives the new balance by adding the
 * amount times the type's factor. It rejects negative amounts and negative results, then stores
 * the transaction and the new balance inside one transaction. Missing entities are reported in the
 * returned MessageDto as 400, while rule violations propagate as exceptions. getTopOrderByDate
 * runs the repository's native query and keeps the returned order.
 */
package com.capgemini.demo.mybank.service;

import com.capgemini.demo.mybank.domain.CustomerProduct;
import com.capgemini.demo.mybank.domain.Transaction;
import com.capgemini.demo.mybank.domain.TransactionType;
import com.capgemini.demo.mybank.dto.MessageDto;
import com.capgemini.demo.mybank.dto.TransactionDto;
import com.capgemini.demo.mybank.repository.ChannelRepository;
import com.capgemini.demo.mybank.repository.CustomerProductRepository;
import com.capgemini.demo.mybank.repository.TransactionRepository;
import com.capgemini.demo.mybank.repository.TransactionTypeRepository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityNotFoundException;
import javax.transaction.Transactional;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;

@Service
public class TransactionService {
    private final TransactionRepository transactionRepository;
    private final CustomerProductRepository customerProductRepository;
    private final ChannelRepository channelRepository;
    private final TransactionTypeRepository transactionTypeRepository;

    public TransactionService(TransactionRepository transactionRepository,
                              CustomerProductRepository customerProductRepository,
                              ChannelRepository channelRepository,
                              TransactionTypeRepository transactionTypeRepository) {
        this.transactionRepository = transactionRepository;
        this.customerProductRepository = customerProductRepository;
        this.channelRepository = channelRepository;
        this.transactionTypeRepository = transactionTypeRepository;
    }


    @Transactional
    public MessageDto save(TransactionDto transactionDto) {

        // Starts as 201 CREATED and is switched to 400 only by the catch below.
        MessageDto response = new MessageDto();
        response.setStatusCode(HttpStatus.CREATED);

        try {
            CustomerProduct customerProduct = customerProductRepository.findByCustomerIdAndProductNumber(
                    transactionDto.getCustomerId(), transactionDto.getProductNumber())
                    .orElseThrow(() -> new EntityNotFoundException("Customer product not found"));

            TransactionType trxType = transactionTypeRepository.findOne(transactionDto.getType());
            if (trxType == null) {
                throw new EntityNotFoundException("Transaction type not found");
            }
            // The factor sets the direction: with balance 100 and amount 30, a factor of 1 would
            // give 130 and a factor of -1 would give 70.
            BigDecimal factor = BigDecimal.valueOf(trxType.getFactor());
            BigDecimal currentBalance = customerProduct.getBalance();
            BigDecimal amount = transactionDto.getAmount();
            // All checks run before any write, so a rejected request saves neither a transaction
            // nor a balance change.
            if(amount.signum() < 0){
                throw new IllegalArgumentException("Transaction amount cannot be negative");
            }
            BigDecimal newBalance = currentBalance.add(amount.multiply(factor));

            // Overdrawing is refused: balance 100, amount 150 and factor -1 give -50, which
            // throws. This IllegalArgumentException is not caught below, so it leaves save as an
            // exception.
            if(newBalance.compareTo(BigDecimal.ZERO) < 0){
                throw new IllegalArgumentException("Insufficient balance to perform this operation");
            }

            Transaction transaction = new Transaction();
            transaction.setAmount(transactionDto.getAmount());
            transaction.setChannel(channelRepository.findOne(transactionDto.getChannelId()));
            transaction.setCustomerProduct(customerProduct);
            transaction.setDate(new Timestamp(System.currentTimeMillis()));
            transaction.setStatus("APPROVED");
            transaction.setTransactionNumber(BigInteger.valueOf(generateTransactionNumber()));
            transaction.setType(trxType);
            // The transaction row is written before the balance update; both run inside the
            // surrounding @Transactional method.
            Transaction trx = transactionRepository.save(transaction);

            // The caller's DTO is filled with the generated number, timestamp and status and
            // returned as the response detail.
            transactionDto.setTransactionNumber(trx.getTransactionNumber());
            transactionDto.setDate(transaction.getDate());
            transactionDto.setStatus(transaction.getStatus());

            customerProduct.setBalance(newBalance);
            customerProductRepository.save(customerProduct);

            response.setDetail(transactionDto);
        } catch (EntityNotFoundException ex){
            response.setMessage(ex.getMessage());
            response.setStatusCode(HttpStatus.BAD_REQUEST);
        }
        return response;
    }

    /**
     * Argument order differs from the repository's, which takes customerId, productNumber, limit.
     */
    public Set<TransactionDto> getTopOrderByDate(Integer limit, String customerId, String productNumber) {
        Set<Transaction> transactions = transactionRepository.getTopOrderByDate(customerId, productNumber, limit);
        // A LinkedHashSet keeps whatever iteration order the repository's set yields.
        return transactions.stream()
                .map(TransactionDto::new)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * Returns a random number from 1 to 999999999999999. The range is 999999999999999, so a
     * nextDouble of 0.5 gives fraction 499999999999999 after truncation and result
     * 500000000000000.
     */
    private static long generateTransactionNumber() {
        int start = 1;
        long end = 999999999999999L;
        Random random = new Random();
        long range = end - start + 1;
        long fraction = (long) (range * random.nextDouble());
        return fraction + start;
    }
}
