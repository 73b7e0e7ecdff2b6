INSERT INTO product (id, name) VALUES (1, 'Savings account');
INSERT INTO product (id, name) VALUES (2, 'Checking account');
INSERT INTO transaction_type (id, name, factor) VALUES (1, 'DEPOSIT', 1);
INSERT INTO transaction_type (id, name, factor) VALUES (2, 'WITHDRAWAL', -1);
INSERT INTO channel (id, name) VALUES (1, 'ONLINE');
