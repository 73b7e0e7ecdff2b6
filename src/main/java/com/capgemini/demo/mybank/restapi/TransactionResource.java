/*
 * REST endpoints, documented with Swagger annotations, for posting a transaction against a
 * customer product and listing its latest transactions. Posting delegates to
 * TransactionService.save and copies the HTTP status chosen by that service onto the response.
 * Listing passes the path values straight to the service.
 */
package com.capgemini.demo.mybank.restapi;

import com.capgemini.demo.mybank.dto.MessageDto;
import com.capgemini.demo.mybank.dto.TransactionDto;
import com.capgemini.demo.mybank.service.TransactionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("mybank")
@RestController
@RequestMapping(produces = MediaType.APPLICATION_JSON_VALUE)
public class TransactionResource {
    private static final Logger log = LoggerFactory.getLogger(TransactionResource.class);

    private final TransactionService transactionService;

    public TransactionResource(TransactionService transactionService) {
        this.transactionService = transactionService;
    }

    @ApiOperation(value = "Save new transaction and updates the balance", response = TransactionDto.class)
    @PostMapping(value = "/transaction/save" )
    public ResponseEntity saveTransaction(@RequestBody TransactionDto transactionDto) {
        // The status comes from the MessageDto: 201 CREATED on success, or 400 BAD_REQUEST when
        // the product or transaction type is missing; other exceptions from save are not turned
        // into a body here.
        MessageDto message = transactionService.save(transactionDto);
        return ResponseEntity.status(message.getStatusCode()).body(message);
    }

    @ApiOperation(value = "Get last transactions setting the limit, customer id and product number", response = Set.class)
    @GetMapping(value = "/transaction/getLast/{limit}/{customerId}/{productNumber}" )
    public Set<TransactionDto> getLast(@PathVariable Integer limit,
                                       @PathVariable String customerId,
                                       @PathVariable String productNumber) {
        // Path order is limit, customerId, productNumber; the service reorders them for the
        // repository query.
        return transactionService.getTopOrderByDate(limit, customerId, productNumber);

    }

}
