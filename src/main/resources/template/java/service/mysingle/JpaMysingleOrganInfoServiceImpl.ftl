package org.bitbucket.lorrovia.framework.service.ext.mysingle.impl;

import java.util.List;

import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleOrganizationJpaDao;
import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleOrganizationCacheJpaDao;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.Organization;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.OrganizationCache;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Organization information through JPA, and its cache.
 */
@Service
public class JpaMysingleOrganInfoServiceImpl {

    @Autowired
    private MysingleOrganizationJpaDao mysingleOrganizationJpaDao;

    @Autowired
    private MysingleOrganizationCacheJpaDao mysingleOrganizationCacheJpaDao;

    public List<Organization> listOrganInfo() {
        return mysingleOrganizationJpaDao.findAll();
    }

    /**
     * Copies every Organization into the cache table and answers how many there were.
     */
    @Transactional
    public int updateCache() {
        List<Organization> all = mysingleOrganizationJpaDao.findAll();
        for (Organization source : all) {
            OrganizationCache cached = new OrganizationCache();
            BeanUtils.copyProperties(source, cached);
            mysingleOrganizationCacheJpaDao.save(cached);
        }
        return all.size();
    }
}
