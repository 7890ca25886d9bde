CREATE TABLE commoncode (
    group_code VARCHAR(32) NOT NULL,
    code VARCHAR(32) NOT NULL,
    code_name VARCHAR(128) NOT NULL,
    sort_order INT DEFAULT 0 NOT NULL,
    PRIMARY KEY (group_code, code)
);
