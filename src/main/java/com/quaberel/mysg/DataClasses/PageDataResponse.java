/*
 * Gson target for the page answer, split into an about part and a contact part.
 */
package com.quaberel.mysg.DataClasses;

/**
 * The about and contact page content.
 */
public class PageDataResponse {
    /**
     * Public fields, readable directly as well as through the nested getters; either object is
     * null when its key is absent.
     */
    public boolean success;
    public AboutUs about_us;
    public ContactUs contact_us;

    public static class AboutUs {
        /**
         * Field names match the JSON keys, underscores included, which Gson needs to fill them.
         */
        String paragraph_title, subtitle, paragraph_body;

        public String getParagraph_title() {
            return paragraph_title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getParagraph_body() {
            return paragraph_body;
        }
    }

    public static class ContactUs {
        /**
         * Each contact field holds one string as sent; emails and address are not split or parsed
         * here.
         */
        String contact_details, greeting, emails, address, additional_data;

        public String getContact_details() {
            return contact_details;
        }

        public String getGreeting() {
            return greeting;
        }

        public String getEmails() {
            return emails;
        }

        public String getAddress() {
            return address;
        }

        public String getAdditional_data() {
            return additional_data;
        }
    }
}
