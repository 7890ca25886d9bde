CREATE TABLE mysingle_organization (
    organCode VARCHAR(64) NOT NULL PRIMARY KEY,
    organName VARCHAR(128),
    parentCode VARCHAR(128)
);

CREATE TABLE mysingle_organization_cache (
    organCode VARCHAR(64) NOT NULL PRIMARY KEY,
    organName VARCHAR(128),
    parentCode VARCHAR(128)
);

CREATE TABLE mysingle_employee (
    empNo VARCHAR(64) NOT NULL PRIMARY KEY,
    empName VARCHAR(128),
    companyCode VARCHAR(128),
    deptCode VARCHAR(128)
);

CREATE TABLE mysingle_employee_cache (
    empNo VARCHAR(64) NOT NULL PRIMARY KEY,
    empName VARCHAR(128),
    companyCode VARCHAR(128),
    deptCode VARCHAR(128)
);

CREATE TABLE mysingle_approval_main (
    approvalId VARCHAR(64) NOT NULL PRIMARY KEY,
    title VARCHAR(128),
    drafter VARCHAR(128),
    status VARCHAR(128)
);

CREATE TABLE mysingle_approval_main_cache (
    approvalId VARCHAR(64) NOT NULL PRIMARY KEY,
    title VARCHAR(128),
    drafter VARCHAR(128),
    status VARCHAR(128)
);

CREATE TABLE mysingle_approval_path (
    pathId VARCHAR(64) NOT NULL PRIMARY KEY,
    approvalId VARCHAR(128),
    approver VARCHAR(128),
    seq INT
);
