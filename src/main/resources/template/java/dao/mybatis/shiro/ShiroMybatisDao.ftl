package org.bitbucket.lorrovia.framework.dao.mybatis.shiro;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * MyBatis mapper over the tables of auth-ddl.sql.
 */
public interface ShiroMybatisDao {

    @Select("SELECT role_name FROM user_roles WHERE username = #{username}")
    List<String> findRoles(@Param("username") String username);

    @Select("SELECT p.permission FROM user_roles r JOIN roles_permissions p ON p.role_name = r.role_name"
            + " WHERE r.username = #{username}")
    List<String> findPermissions(@Param("username") String username);
}
