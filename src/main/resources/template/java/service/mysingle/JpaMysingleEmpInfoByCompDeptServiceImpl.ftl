package org.bitbucket.lorrovia.framework.service.ext.mysingle.impl;

import java.util.List;

import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleSynEmpInfoByCompDeptJpaDao;
import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleSynEmpInfoByCompDeptCacheJpaDao;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.Employee;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.EmployeeCache;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Employees of a company department through JPA, and their cache.
 */
@Service
public class JpaMysingleEmpInfoByCompDeptServiceImpl {

    @Autowired
    private MysingleSynEmpInfoByCompDeptJpaDao mysingleSynEmpInfoByCompDeptJpaDao;

    @Autowired
    private MysingleSynEmpInfoByCompDeptCacheJpaDao mysingleSynEmpInfoByCompDeptCacheJpaDao;

    public List<Employee> listEmpInfo(String companyCode, String deptCode) {
        return mysingleSynEmpInfoByCompDeptJpaDao.findByCompDept(companyCode, deptCode);
    }

    /**
     * Copies every Employee into the cache table and answers how many there were.
     */
    @Transactional
    public int updateCache() {
        List<Employee> all = mysingleSynEmpInfoByCompDeptJpaDao.findAll();
        for (Employee source : all) {
            EmployeeCache cached = new EmployeeCache();
            BeanUtils.copyProperties(source, cached);
            mysingleSynEmpInfoByCompDeptCacheJpaDao.save(cached);
        }
        return all.size();
    }
}
