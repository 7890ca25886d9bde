INSERT INTO users (username, password) VALUES ('admin', 'admin');
INSERT INTO users (username, password) VALUES ('guest', 'guest');
INSERT INTO user_roles (username, role_name) VALUES ('admin', 'admin');
INSERT INTO user_roles (username, role_name) VALUES ('guest', 'user');
INSERT INTO roles_permissions (role_name, permission) VALUES ('admin', '*');
INSERT INTO roles_permissions (role_name, permission) VALUES ('user', 'commoncode:read');
