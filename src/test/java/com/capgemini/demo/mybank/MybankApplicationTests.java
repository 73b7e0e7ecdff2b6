/*
 * Integration tests that start the whole application on a random port, drive it over HTTP through
 * TestRestTemplate, and check results in the JSON responses and directly through the repositories
 * and the password encoder. Each test signs up a fresh customer whose customerId is a random UUID,
 * so tests share one database yet never collide on the unique key. Helpers build request maps,
 * open a product and post transactions. productListGivesTheSeededProducts expects exactly two
 * products in the data the application starts with.
 */
package com.capgemini.demo.mybank;

import com.capgemini.demo.mybank.repository.CustomerProductRepository;
import com.capgemini.demo.mybank.repository.CustomerRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class MybankApplicationTests {
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private CustomerRepository customerRepository;
    @Autowired
    private CustomerProductRepository customerProductRepository;
    @Autowired
    private BCryptPasswordEncoder bCryptPasswordEncoder;

    /**
     * Builds a JSON object from alternating key and value arguments: post(url, "a", 1, "b", 2)
     * sends {a:1, b:2}. An odd count throws ArrayIndexOutOfBoundsException when it reaches the
     * last key.
     */
    private ResponseEntity<Map> post(String url, Object... keysAndValues) {
        Map<Object, Object> body = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return rest.postForEntity(url, body, Map.class);
    }

    /**
     * Reads body.status.statusDesc from the ResponseDto envelope; a missing body or status throws
     * NullPointerException.
     */
    private static String statusDesc(ResponseEntity<Map> response) {
        return (String) ((Map) response.getBody().get("status")).get("statusDesc");
    }

    private String signUp() {
        String customerId = UUID.randomUUID().toString();
        // Stops the calling test at once if sign-up does not report SUCCESS, so later asserts
        // never run against a customer that does not exist.
        assertEquals("SUCCESS", statusDesc(post("/customer/sign-up", "customerId", customerId, "password", "pw")));
        return customerId;
    }

    private String open(String customerId) {
        // Opens product 1 for the customer; the endpoint returns the new product number as the
        // response payload.
        ResponseEntity<Map> response = post("/product/createCustomerProduct", "customerId", customerId, "productId", 1);
        assertEquals("SUCCESS", statusDesc(response));
        return (String) response.getBody().get("response");
    }

    /**
     * Posts to /transaction/save, always on channel 1. Type 1 adds the amount and type 2 subtracts
     * it. The amount is parsed from text as a BigDecimal, so values such as 100.50 stay exact.
     */
    private ResponseEntity<Map> save(String customerId, String productNumber, int type, String amount) {
        return post("/transaction/save", "customerId", customerId, "productNumber", productNumber,
                "type", type, "channelId", 1, "amount", new BigDecimal(amount));
    }

    private BigDecimal balance(String customerId, String productNumber) {
        // Reads the balance from the database, not through the API. The Optional is unwrapped with
        // get, so a missing product throws NoSuchElementException.
        return customerProductRepository.findByCustomerIdAndProductNumber(customerId, productNumber).get().getBalance();
    }

    @Test
    public void signUpStoresThePasswordHashed() {
        String customerId = signUp();
        // matches hashes "pw" again with the salt stored in the hash, so a password stored as
        // plain text would fail here.
        assertTrue(bCryptPasswordEncoder.matches("pw", customerRepository.findByCustomerId(customerId).getPassword()));
    }

    @Test
    public void getCustomerGivesItWithoutPassword() {
        String customerId = signUp();
        Map customer = rest.getForObject("/customer/" + customerId + "/get", Map.class);
        assertEquals(customerId, customer.get("customerId"));
        // The password is write-only in CustomerDto, so it is absent from the JSON and get returns
        // null.
        assertNull(customer.get("password"));
    }

    @Test
    public void createCustomerProductStartsActiveWithZeroBalance() {
        String customerId = signUp();
        String productNumber = open(customerId);
        assertEquals("ACTIVE", customerProductRepository.findByCustomerIdAndProductNumber(customerId, productNumber).get().getStatus());
        // signum ignores scale, so both 0 and 0.00 count as zero.
        assertEquals(0, balance(customerId, productNumber).signum());
    }

    @Test
    public void getCustomerProductGivesItsBalance() {
        String customerId = signUp();
        String productNumber = open(customerId);
        Map product = rest.getForObject("/product/" + customerId + "/" + productNumber + "/get", Map.class);
        assertEquals(productNumber, product.get("productNumber"));
        // Jackson may decode the balance as an Integer or a Double, so it is read through Number.
        assertEquals(0, ((Number) product.get("balance")).intValue());
    }

    @Test
    public void getCustomerProductsListsEachOfTheCustomer() {
        String customerId = signUp();
        open(customerId);
        open(customerId);
        assertEquals(2, rest.getForObject("/product/" + customerId + "/get", List.class).size());
        // A fresh customer with no products gets an empty list rather than an error.
        assertTrue(rest.getForObject("/product/" + signUp() + "/get", List.class).isEmpty());
    }

    @Test
    public void saveTransactionMovesTheBalanceByAmountTimesFactor() {
        String customerId = signUp();
        String productNumber = open(customerId);
        ResponseEntity<Map> deposit = save(customerId, productNumber, 1, "100.50");
        assertEquals(HttpStatus.CREATED, deposit.getStatusCode());
        Map detail = (Map) deposit.getBody().get("detail");
        assertEquals("APPROVED", detail.get("status"));
        assertNotNull(detail.get("transactionNumber"));
        assertNotNull(detail.get("date"));
        assertEquals(HttpStatus.CREATED, save(customerId, productNumber, 2, "40").getStatusCode());
        // Worked numbers: a deposit of 100.50 times +1 and then 40 times -1 leaves 60.50.
        // compareTo ignores scale, so 60.5 also passes.
        assertEquals(0, new BigDecimal("60.50").compareTo(balance(customerId, productNumber)));
    }

    @Test
    public void saveTransactionGivesEachItsOwnNumber() {
        String customerId = signUp();
        String productNumber = open(customerId);
        Set<Object> numbers = new HashSet<>();
        // 500 deposits must return 500 distinct transaction numbers; any repeat shrinks the set
        // below 500.
        for (int i = 0; i < 500; i++) {
            numbers.add(((Map) save(customerId, productNumber, 1, "1").getBody().get("detail")).get("transactionNumber"));
        }
        assertEquals(500, numbers.size());
    }

    @Test
    public void saveTransactionRefusesAndKeepsTheBalance() {
        String customerId = signUp();
        String productNumber = open(customerId);
        save(customerId, productNumber, 1, "10");

        // Product number "0" is not one this customer opened, so the call gets 400 with this
        // message.
        ResponseEntity<Map> unknown = save(customerId, "0", 1, "10");
        assertEquals(HttpStatus.BAD_REQUEST, unknown.getStatusCode());
        assertEquals("Customer product not found", unknown.getBody().get("message"));
        assertEquals("Transaction amount cannot be negative",
                save(customerId, productNumber, 1, "-1").getBody().get("message"));
        // The balance is 10 after the deposit, so a withdrawal of 10.01 is one cent too many.
        assertEquals("Insufficient balance to perform this operation",
                save(customerId, productNumber, 2, "10.01").getBody().get("message"));
        // None of the three refused calls may move the balance, which must still equal the single
        // deposit of 10.
        assertEquals(0, BigDecimal.TEN.compareTo(balance(customerId, productNumber)));
    }

    @Test
    public void getLastGivesAtMostLimitTransactionsOfTheProduct() {
        String customerId = signUp();
        String productNumber = open(customerId);
        for (int i = 0; i < 3; i++) {
            save(customerId, productNumber, 1, "1");
        }
        // The URL is /transaction/getLast/{limit}/{customerId}/{productNumber}; with 3
        // transactions and a limit of 2, exactly 2 come back.
        List<Map> last = rest.getForObject("/transaction/getLast/2/" + customerId + "/" + productNumber, List.class);
        assertEquals(2, last.size());
        assertEquals(productNumber, last.get(0).get("productNumber"));
        // The same product number under another customer gives an empty list, so results are
        // limited to the customer's own product.
        assertTrue(rest.getForObject("/transaction/getLast/2/" + signUp() + "/" + productNumber, List.class).isEmpty());
    }

    @Test
    public void apiDocsDescribeTheTransactionOperations() {
        // Checks that the Swagger 2 document includes the description text of the save operation.
        assertTrue(rest.getForObject("/v2/api-docs", String.class).contains("Save new transaction and updates the balance"));
    }

    @Test
    public void productListGivesTheSeededProducts() {
        List<Map> products = rest.getForObject("/product/list", List.class);
        // Exactly two products are expected, one of them with id 1, which open() also depends on.
        assertEquals(2, products.size());
        assertTrue(products.stream().anyMatch(product -> Integer.valueOf(1).equals(product.get("id"))));
    }
}
