-- Stand-in for the application server: the data that it answers from.
CREATE TABLE sys_user (id BIGINT PRIMARY KEY, name VARCHAR(30), password VARCHAR(30), sys_admin BOOLEAN, expiry_date DATE);
INSERT INTO sys_user VALUES (1, 'admin', 'admin', TRUE, NULL), (2, 'user', 'user', FALSE, DATE '2099-12-31'),
	(3, 'expired', 'expired', FALSE, DATE '2020-01-01');

CREATE TABLE plant (id BIGINT PRIMARY KEY, code VARCHAR(10));
INSERT INTO plant VALUES (1, 'P1'), (2, 'P2');

CREATE TABLE plant_module (plant_id BIGINT, module_code VARCHAR(30), module_value VARCHAR(30));
INSERT INTO plant_module VALUES (1, 'KUA', 'ADVANCED'), (1, 'MAG', 'CENTRAL'), (2, 'FAKT', 'MONTHLY');

CREATE TABLE plant_dialog (plant_id BIGINT, dialog VARCHAR(30));
INSERT INTO plant_dialog VALUES (1, 'Customer'), (1, 'Garment'), (2, 'Invoice');

CREATE TABLE system_setting (plant_id BIGINT, name VARCHAR(30), setting_type CHAR(1), setting_value VARCHAR(100),
	used_as_default BOOLEAN, PRIMARY KEY (plant_id, name));
INSERT INTO system_setting VALUES (1, 'SETTLEMENTACTIVE', 'B', 'true', TRUE), (1, 'LABELCOPIES', 'I', '2', FALSE),
	(1, 'CSVSEPARATOR', 'C', ';', FALSE), (1, 'CURRENCY', 'S', 'EUR', TRUE),
	(2, 'SETTLEMENTACTIVE', 'B', 'false', FALSE), (2, 'LABELCOPIES', 'I', '5', TRUE);

CREATE TABLE status (id BIGINT, status_type VARCHAR(20), status_code VARCHAR(20));
INSERT INTO status VALUES (11, 'GARMENT', 'ACTIVE'), (12, 'GARMENT', 'LOST');
CREATE TABLE stay (id BIGINT, stay_type INT, stay_nr INT);
INSERT INTO stay VALUES (21, 1, 1), (22, 1, 2);
CREATE TABLE transaction_type (id BIGINT, code VARCHAR(20));
INSERT INTO transaction_type VALUES (31, 'ISSUE'), (32, 'RETURN');
CREATE TABLE table_default (table_name VARCHAR(30), default_id BIGINT);
INSERT INTO table_default VALUES ('COUNTRY', 41), ('CURRENCY', 42);
CREATE TABLE auto_flag (flag_type INT, flag_id BIGINT);
INSERT INTO auto_flag VALUES (1, 51), (2, 52);
CREATE TABLE sound_configuration (id BIGINT);
INSERT INTO sound_configuration VALUES (61);
CREATE TABLE label_printer (id BIGINT, workstation BIGINT);
INSERT INTO label_printer VALUES (71, 1), (72, 1);

CREATE TABLE server_fact (name VARCHAR(30) PRIMARY KEY, fact_value VARCHAR(100));
INSERT INTO server_fact VALUES ('HOMEPAGE', 'http://localhost/home'), ('DATABASECODE', 'TEST'),
	('COMPANYSHORTNAME', 'Obvatia'), ('SERVERVERSION', '5.2.1'), ('PLSQLVERSION', '5.2.0');

CREATE TABLE counter (name VARCHAR(30) PRIMARY KEY, last_value BIGINT);
INSERT INTO counter VALUES ('SESSION', 0), ('SEQ_ORDER', 100);
