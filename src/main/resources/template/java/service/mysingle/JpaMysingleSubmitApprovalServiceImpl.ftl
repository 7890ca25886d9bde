package org.bitbucket.lorrovia.framework.service.ext.mysingle.impl;

import org.bitbucket.lorrovia.framework.dao.jpa.mysingle.MysingleApprovalMainJpaDao;
import org.bitbucket.lorrovia.framework.model.jpa.mysingle.ApprovalMain;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Moves approval documents from one status to the next through JPA.
 */
@Service
public class JpaMysingleSubmitApprovalServiceImpl {

    @Autowired
    private MysingleApprovalMainJpaDao mysingleApprovalMainJpaDao;

    /**
     * Sets every document in status from to status to, and answers how many there were.
     */
    @Transactional
    public int changeStatus(String from, String to) {
        int count = 0;
        for (ApprovalMain approval : mysingleApprovalMainJpaDao.findByStatus(from)) {
            approval.setStatus(to);
            mysingleApprovalMainJpaDao.save(approval);
            count++;
        }
        return count;
    }
}
