package org.bitbucket.lorrovia.framework.dao.jpa.mysingle;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.bitbucket.lorrovia.framework.model.jpa.mysingle.Employee;
import org.springframework.stereotype.Repository;

/**
 * JPA access to Employee.
 */
@Repository
public class MysingleSynEmpInfoByCompDeptJpaDao {

    @PersistenceContext
    private EntityManager entityManager;

    public List<Employee> findAll() {
        return entityManager.createQuery("SELECT x FROM Employee x", Employee.class).getResultList();
    }

    public List<Employee> findByCompDept(String companyCode, String deptCode) {
        return entityManager.createQuery("SELECT e FROM Employee e"
                + " WHERE e.companyCode = :companyCode AND e.deptCode = :deptCode", Employee.class)
                .setParameter("companyCode", companyCode)
                .setParameter("deptCode", deptCode)
                .getResultList();
    }

    public Employee save(Employee entity) {
        return entityManager.merge(entity);
    }
}
