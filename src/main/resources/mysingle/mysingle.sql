INSERT INTO mysingle_organization (organCode, organName, parentCode) VALUES ('C100', 'Head Office', NULL);
INSERT INTO mysingle_organization (organCode, organName, parentCode) VALUES ('D100', 'Development', 'C100');
INSERT INTO mysingle_employee (empNo, empName, companyCode, deptCode) VALUES ('E001', 'Kim', 'C100', 'D100');
INSERT INTO mysingle_employee (empNo, empName, companyCode, deptCode) VALUES ('E002', 'Lee', 'C100', 'D100');
INSERT INTO mysingle_approval_main (approvalId, title, drafter, status) VALUES ('A001', 'Purchase request', 'E001', 'DRAFT');
INSERT INTO mysingle_approval_path (pathId, approvalId, approver, seq) VALUES ('P001', 'A001', 'E002', 1);
