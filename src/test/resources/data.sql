INSERT INTO printers VALUES (1, 'p1'), (2, 'p2'), (3, 'p3'), (4, 'p4');
INSERT INTO products VALUES (1, 'Menu', -1, -1), (2, 'Burger', 1, 3), (3, 'Coca', 2, -1), (4, 'Glace', 1, -1), (5, 'Pain', -1, -1);
INSERT INTO ingredients VALUES (2, 'Steak'), (2, 'Salade');
INSERT INTO tickets VALUES (1, 12, 'Sur Place', '2026-01-01 12:00:00', 14.5, FALSE), (2, 13, 'A Emporter', NOW(), 3, FALSE);
INSERT INTO ticketlines(id, ticket_id, product_id, quantity, place_served, menu) VALUES (1, 1, 1, 1, 'Sur Place', TRUE),
    (2, 1, 2, 2, 'Sur Place', FALSE), (3, 1, 4, 1, 'A Emporter', FALSE), (4, 1, 5, 1, 'Sur Place', FALSE);
INSERT INTO ticketline_products VALUES (1, 2), (1, 3);
INSERT INTO marque_nf VALUES ('Telvozo', 'Rue', '75001', 'Paris', 'France', 'S1', 'N1', 'T1');
