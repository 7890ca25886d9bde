package org.bitbucket.lorrovia.framework.service.ext.mysingle.impl;

import java.util.List;

import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleApprovalMainJpaDao;
import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleApprovalMainCacheJpaDao;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.ApprovalMain;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.ApprovalMainCache;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The status of approval documents through JPA, and their cache.
 */
@Service
public class JpaMysingleApprovalStatusServiceImpl {

    @Autowired
    private MysingleApprovalMainJpaDao mysingleApprovalMainJpaDao;

    @Autowired
    private MysingleApprovalMainCacheJpaDao mysingleApprovalMainCacheJpaDao;

    public List<ApprovalMain> listByStatus(String status) {
        return mysingleApprovalMainJpaDao.findByStatus(status);
    }

    /**
     * Copies every ApprovalMain into the cache table and answers how many there were.
     */
    @Transactional
    public int updateCache() {
        List<ApprovalMain> all = mysingleApprovalMainJpaDao.findAll();
        for (ApprovalMain source : all) {
            ApprovalMainCache cached = new ApprovalMainCache();
            BeanUtils.copyProperties(source, cached);
            mysingleApprovalMainCacheJpaDao.save(cached);
        }
        return all.size();
    }
}
