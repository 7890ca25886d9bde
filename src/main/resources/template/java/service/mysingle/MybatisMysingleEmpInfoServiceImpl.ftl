package org.bitbucket.lorrovia.framework.service.ext.mysingle.impl;

import java.util.List;
import java.util.Map;

import org.bitbucket.lorrovia.framework.dao.mybatis.mysingle.MysingleMybatisDao;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Employee information through MyBatis.
 */
@Service
public class MybatisMysingleEmpInfoServiceImpl {

    @Autowired
    private MysingleMybatisDao mysingleMybatisDao;

    public List<Map<String, Object>> listEmpInfo(String companyCode) {
        return mysingleMybatisDao.findEmployees(companyCode);
    }
}
