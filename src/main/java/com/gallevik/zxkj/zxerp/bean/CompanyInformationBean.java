/*
 * Holds a single data object of company profile fields, each one a string. They cover the name,
 * contact person, phone numbers, email, web address, logo, main category name, status name, and a
 * location split into province, city, district and street address. Nothing combines these parts,
 * so the caller joins a full address, and each part can be null on its own.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the supplier.supplier.supplier.info response.
 */
public class CompanyInformationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * address is one part of the location, alongside province, city and district. Joining them
         * needs null checks, because string concatenation turns a null into the text "null".
         */
        private String address;
        private String city;
        private String company_name;
        private String contact_user;
        private String district;
        /**
         * domain_name and website are two separate strings, and nothing here derives one from the
         * other.
         */
        private String domain_name;
        private String email;
        /**
         * logo is a plain string, not a nested object with real_path like the product models use.
         * Image code written for those models does not apply unchanged.
         */
        private String logo;
        private String main_cat_name;
        /**
         * mobile and telephone are independent fields, and either may be null while the other is
         * set.
         */
        private String mobile;
        private String province;
        /**
         * Only a status name string is present, with no numeric status code, so branching on
         * status means comparing text.
         */
        private String status_name;
        private String telephone;
        private String website;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContact_user() {
            return contact_user;
        }

        public String getDistrict() {
            return district;
        }

        public String getDomain_name() {
            return domain_name;
        }

        public String getEmail() {
            return email;
        }

        public String getLogo() {
            return logo;
        }

        public String getMain_cat_name() {
            return main_cat_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWebsite() {
            return website;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setContact_user(String contact_user) {
            this.contact_user = contact_user;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDomain_name(String domain_name) {
            this.domain_name = domain_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMain_cat_name(String main_cat_name) {
            this.main_cat_name = main_cat_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }
}
