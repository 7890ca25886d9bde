INSERT INTO commoncode (group_code, code, code_name, sort_order) VALUES ('GENDER', 'M', 'Male', 1);
INSERT INTO commoncode (group_code, code, code_name, sort_order) VALUES ('GENDER', 'F', 'Female', 2);
INSERT INTO commoncode (group_code, code, code_name, sort_order) VALUES ('YN', 'Y', 'Yes', 1);
INSERT INTO commoncode (group_code, code, code_name, sort_order) VALUES ('YN', 'N', 'No', 2);
