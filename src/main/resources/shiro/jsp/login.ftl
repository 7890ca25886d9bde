<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<!DOCTYPE html>
<html>
<head>
    <title><spring:message code="login.title"/></title>
</head>
<body>
<c:if test="${not empty error}"><p><c:out value="${error}"/></p></c:if>
<form method="post" action="<c:url value='/login'/>">
    <label><spring:message code="login.username"/> <input type="text" name="username"/></label>
    <label><spring:message code="login.password"/> <input type="password" name="password"/></label>
    <input type="checkbox" name="rememberMe" value="true"/>
    <button type="submit"><spring:message code="login.title"/></button>
</form>
</body>
</html>
