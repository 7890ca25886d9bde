package org.bitbucket.lorrovia.framework.service.ext.mysingle.impl;

import java.util.List;
import java.util.Map;

import org.bitbucket.lorrovia.framework.dao.mybatis.mysingle.MysingleMybatisDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Organization information through MyBatis.
 */
@Service
public class MybatisMysingleOrganInfoServiceImpl {

    @Autowired
    private MysingleMybatisDao mysingleMybatisDao;

    public List<Map<String, Object>> listOrganInfo() {
        return mysingleMybatisDao.findOrganizations();
    }
}
