package org.bitbucket.lorrovia.framework.dao.jpa.mysingle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bitbucket.lorrovia.framework.model.jpa.mysingle.ApprovalMainCache;
import org.springframework.stereotype.Repository;

/**
 * JPA access to ApprovalMainCache.
 */
@Repository
public class MysingleApprovalMainCacheJpaDao {

    @PersistenceContext
    private EntityManager entityManager;

    public List<ApprovalMainCache> findAll() {
        return entityManager.createQuery("SELECT x FROM ApprovalMainCache x", ApprovalMainCache.class).getResultList();
    }

    public ApprovalMainCache save(ApprovalMainCache entity) {
        return entityManager.merge(entity);
    }
}
