CREATE TABLE users (
    username VARCHAR(64) NOT NULL PRIMARY KEY,
    password VARCHAR(128) NOT NULL
);

CREATE TABLE user_roles (
    username VARCHAR(64) NOT NULL,
    role_name VARCHAR(64) NOT NULL,
    PRIMARY KEY (username, role_name)
);

CREATE TABLE roles_permissions (
    role_name VARCHAR(64) NOT NULL,
    permission VARCHAR(128) NOT NULL,
    PRIMARY KEY (role_name, permission)
);
