CREATE TABLE IF NOT EXISTS printers(id INT PRIMARY KEY, path VARCHAR);
CREATE TABLE IF NOT EXISTS products(id INT PRIMARY KEY, name VARCHAR, printer_id INT DEFAULT -1, printer_label INT DEFAULT -1);
CREATE TABLE IF NOT EXISTS ingredients(product_id INT, name VARCHAR);
CREATE TABLE IF NOT EXISTS tickets(id INT PRIMARY KEY, numero_order INT, type VARCHAR, date TIMESTAMP DEFAULT NOW(), total DOUBLE, printed BOOLEAN DEFAULT FALSE);
CREATE TABLE IF NOT EXISTS ticketlines(id INT PRIMARY KEY, ticket_id INT, product_id INT, quantity INT DEFAULT 1, place_served VARCHAR, menu BOOLEAN DEFAULT FALSE, next BOOLEAN DEFAULT FALSE, diver BOOLEAN DEFAULT FALSE);
CREATE TABLE IF NOT EXISTS ticketline_products(line_id INT, product_id INT);
CREATE TABLE IF NOT EXISTS marque_nf(company VARCHAR, adresse1 VARCHAR, zip_code VARCHAR, city VARCHAR, country VARCHAR, siret VARCHAR, code_naf VARCHAR, intra_tva VARCHAR);
