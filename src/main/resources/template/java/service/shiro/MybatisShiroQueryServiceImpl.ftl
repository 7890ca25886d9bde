package org.bitbucket.lorrovia.framework.service.ext.shiro.impl;

import java.util.List;

import org.bitbucket.lorrovia.framework.dao.mybatis.shiro.ShiroMybatisDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reads the roles and permissions of a user from the tables of auth-ddl.sql.
 */
@Service
public class MybatisShiroQueryServiceImpl {

    @Autowired
    private ShiroMybatisDao shiroMybatisDao;

    public List<String> findRoles(String username) {
        return shiroMybatisDao.findRoles(username);
    }

    public List<String> findPermissions(String username) {
        return shiroMybatisDao.findPermissions(username);
    }
}
