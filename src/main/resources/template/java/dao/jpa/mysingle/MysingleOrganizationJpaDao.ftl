package org.bitbucket.lorrovia.framework.dao.jpa.mysingle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bitbucket.lorrovia.framework.model.jpa.mysingle.Organization;
import org.springframework.stereotype.Repository;

/**
 * JPA access to Organization.
 */
@Repository
public class MysingleOrganizationJpaDao {

    @PersistenceContext
    private EntityManager entityManager;

    public List<Organization> findAll() {
        return entityManager.createQuery("SELECT x FROM Organization x", Organization.class).getResultList();
    }

    public Organization save(Organization entity) {
        return entityManager.merge(entity);
    }
}
