package org.bitbucket.lorrovia.framework.dao.jpa.mysingle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bitbucket.lorrovia.framework.model.jpa.mysingle.EmployeeCache;
import org.springframework.stereotype.Repository;

/**
 * JPA access to EmployeeCache.
 */
@Repository
public class MysingleSynEmpInfoByCompDeptCacheJpaDao {

    @PersistenceContext
    private EntityManager entityManager;

    public List<EmployeeCache> findAll() {
        return entityManager.createQuery("SELECT x FROM EmployeeCache x", EmployeeCache.class).getResultList();
    }

    public EmployeeCache save(EmployeeCache entity) {
        return entityManager.merge(entity);
    }
}
