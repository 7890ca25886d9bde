package org.bitbucket.lorrovia.framework.dao.jpa.mysingle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bitbucket.lorrovia.framework.model.jpa.mysingle.ApprovalMain;
import org.springframework.stereotype.Repository;

/**
 * JPA access to ApprovalMain.
 */
@Repository
public class MysingleApprovalMainJpaDao {

    @PersistenceContext
    private EntityManager entityManager;

    public List<ApprovalMain> findAll() {
        return entityManager.createQuery("SELECT x FROM ApprovalMain x", ApprovalMain.class).getResultList();
    }

    public List<ApprovalMain> findByStatus(String status) {
        return entityManager.createQuery("SELECT a FROM ApprovalMain a WHERE a.status = :status", ApprovalMain.class)
                .setParameter("status", status)
                .getResultList();
    }

    public ApprovalMain save(ApprovalMain entity) {
        return entityManager.merge(entity);
    }
}
