package org.bitbucket.lorrovia.framework.dao.jpa.mysingle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bitbucket.lorrovia.framework.model.jpa.mysingle.OrganizationCache;
import org.springframework.stereotype.Repository;

/**
 * JPA access to OrganizationCache.
 */
@Repository
public class MysingleOrganizationCacheJpaDao {

    @PersistenceContext
    private EntityManager entityManager;

    public List<OrganizationCache> findAll() {
        return entityManager.createQuery("SELECT x FROM OrganizationCache x", OrganizationCache.class).getResultList();
    }

    public OrganizationCache save(OrganizationCache entity) {
        return entityManager.merge(entity);
    }
}
