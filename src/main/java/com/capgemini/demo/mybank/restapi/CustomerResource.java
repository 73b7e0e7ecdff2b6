/*
 * REST endpoints for customer sign-up and lookup. Sign-up hashes the password with BCrypt before
 * handing the DTO to CustomerService, so only the hash reaches the service. Lookup returns the
 * service's CustomerDto for a customerId.
 */
package com.capgemini.demo.mybank.restapi;

import com.capgemini.demo.mybank.dto.CustomerDto;
import com.capgemini.demo.mybank.dto.ResponseDto;
import com.capgemini.demo.mybank.dto.StatusDto;
import com.capgemini.demo.mybank.service.CustomerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(produces = MediaType.APPLICATION_JSON_VALUE)
class CustomerResource {
    private static final Logger log = LoggerFactory.getLogger(CustomerResource.class);

    private final CustomerService customerService;
    private final BCryptPasswordEncoder bCryptPasswordEncoder;

    public CustomerResource(CustomerService customerService, BCryptPasswordEncoder bCryptPasswordEncoder) {
        this.customerService = customerService;
        this.bCryptPasswordEncoder = bCryptPasswordEncoder;
    }

    @PostMapping(value = "/customer/sign-up")
    public ResponseDto signUp(@RequestBody CustomerDto customer)
    {
        // Overwrites the plain password in the incoming DTO with its BCrypt hash; this must happen
        // before save so the plain text is not passed to the service.
        customer.setPassword(bCryptPasswordEncoder.encode(customer.getPassword()));
        customerService.save(customer);
        // The SUCCESS reply is built only after save returns; any exception from save skips it.
        return ResponseDto.builder()
                .status(StatusDto.builder().statusCode(0).statusDesc("SUCCESS").build())
                .response("Customer created successfully")
                .build();
    }

    @GetMapping(value = "/customer/{customerId}/get")
    public CustomerDto getCustomerByCustomerId(@PathVariable String customerId)
    {
        return customerService.findByCustomerId(customerId);
    }
}
