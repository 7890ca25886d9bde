package org.bitbucket.lorrovia.framework.dao.mybatis.mysingle;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis mapper over the employee and organization tables of mysingle-ddl.sql.
 */
public interface MysingleMybatisDao {

    @Select("SELECT empNo AS \"empNo\", empName AS \"empName\", companyCode AS \"companyCode\","
            + " deptCode AS \"deptCode\" FROM mysingle_employee WHERE companyCode = #{companyCode}")
    List<Map<String, Object>> findEmployees(@Param("companyCode") String companyCode);

    @Select("SELECT organCode AS \"organCode\", organName AS \"organName\", parentCode AS \"parentCode\""
            + " FROM mysingle_organization")
    List<Map<String, Object>> findOrganizations();
}
